package app.constants;

public abstract class Constants implements Comparable{
        /**
         * Assigned once in the static block and always zero.
         */
        public static final int DEFAULT_FLAGS;

        static {
            DEFAULT_FLAGS = 0;
            // Reading this field makes sure SharedConstants is initialized.
            int value = SharedConstants.value;
        }
    }
