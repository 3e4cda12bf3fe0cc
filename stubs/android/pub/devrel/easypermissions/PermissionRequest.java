/*
 * Stand-in for the easypermissions library (its support-library versions are not served here):
 * one permission request from a support Fragment, built with the setters HomeFragment chains.
 */
package pub.devrel.easypermissions;

import android.support.v4.app.Fragment;

public class PermissionRequest {
    final Fragment fragment;
    final int requestCode;
    final String[] perms;
    final String rationale;
    final String positiveButtonText;
    final String negativeButtonText;

    private PermissionRequest(Builder builder) {
        fragment = builder.fragment;
        requestCode = builder.requestCode;
        perms = builder.perms;
        rationale = builder.rationale;
        positiveButtonText = builder.positiveButtonText;
        negativeButtonText = builder.negativeButtonText;
    }

    public static class Builder {
        private final Fragment fragment;
        private final int requestCode;
        private final String[] perms;
        private String rationale;
        private String positiveButtonText;
        private String negativeButtonText;

        public Builder(Fragment fragment, int requestCode, String... perms) {
            this.fragment = fragment;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        /**
         * Unset rationale and button texts stay null here, whereas the library's build fills in
         * default strings.
         */
        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
