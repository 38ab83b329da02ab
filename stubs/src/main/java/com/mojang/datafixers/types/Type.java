// Stand-in for DataFixerUpper: a data fixer type (none is used here).
package com.mojang.datafixers.types;

public interface Type<A> {
}
