// Plain stand-in of the host (DataFixerUpper): a type applied to a type constructor, as record codec builders carry it.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {
}
