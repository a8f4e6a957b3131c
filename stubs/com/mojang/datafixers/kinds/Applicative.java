// Plain stand-in of the host (DataFixerUpper): what a record codec's fields are joined with; it builds the record from its fields.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

public interface Applicative<F extends K1, Mu extends K1> {
    <R> App<F, R> build(List<App<F, ?>> fields, Function<Object[], R> constructor);
}
