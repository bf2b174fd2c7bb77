// Stand-in for DataFixerUpper's Codec (see README): turns a value into a saved form and back.
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * BOOL hands back the value unchanged, while DataFixerUpper codecs encode through DynamicOps
     * into a DataResult.
     */
    Codec<Boolean> BOOL = new Codec<>() {
        public Object encode(Boolean value) {
            return value;
        }

        public Boolean decode(Object saved) {
            return (Boolean) saved;
        }
    };

    Object encode(A value);

    A decode(Object saved);
}
