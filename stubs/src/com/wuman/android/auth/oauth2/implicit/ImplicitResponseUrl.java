// Stand-in for android-oauth-client (com.wuman.android.auth), which no registry serves: the
// redirect URL of an implicit grant. Only the type is used by this project's callers.
package com.wuman.android.auth.oauth2.implicit;

import com.google.api.client.http.GenericUrl;

public class ImplicitResponseUrl extends GenericUrl {

    public ImplicitResponseUrl(String encodedUrl) {
        super(encodedUrl);
    }
}
