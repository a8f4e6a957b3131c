// Plain stand-in of the host (DataFixerUpper): a data fixer type; the stand-in attaches none.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
