// Stand-in for Google UMP consent SDK com.google.android.ump.ConsentRequestParameters (Builder().build()).
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static class Builder {
        public Builder() {}

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
