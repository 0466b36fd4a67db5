/*
 * Declares the two cache size choices as an enum.
 */
package app.fetch;

    /**
     * Only two values, SMALL and DEFAULT. A switch covering both needs no other case.
     */
    public enum CacheChoice {
        SMALL,
        DEFAULT
    }
