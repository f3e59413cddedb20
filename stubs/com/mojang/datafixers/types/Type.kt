// Stand-in for DataFixerUpper's Type: block entity types here are built without one.
package com.mojang.datafixers.types

abstract class Type<A>
