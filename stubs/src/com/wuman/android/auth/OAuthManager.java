// Stand-in for android-oauth-client (com.wuman.android.auth), which no registry serves: runs an
// OAuth 2 authorization-code login on a worker thread. It shows the authorization page through the
// controller, waits for the redirect, exchanges the code at the flow's token URL (unless the
// controller hands the code on itself and returns null) and reports through a future and a
// callback on the given handler (the main thread when none). Called members only.
package com.wuman.android.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.TokenResponse;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class OAuthManager {

    private final AuthorizationFlow flow;
    private final AuthorizationDialogController controller;

    public OAuthManager(AuthorizationFlow flow, AuthorizationDialogController controller) {
        this.flow = flow;
        this.controller = controller;
    }

    public OAuthFuture<Credential> authorizeExplicitly(final String userId,
                                                       OAuthCallback<Credential> callback, Handler handler) {
        return start(new Callable<Credential>() {
            @Override
            public Credential call() throws Exception {
                Credential stored = flow.loadCredential(userId);
                if (stored != null && stored.getAccessToken() != null
                        && (stored.getRefreshToken() != null || stored.getExpiresInSeconds() == null
                        || stored.getExpiresInSeconds() > 60)) {
                    return stored;
                }
                String redirectUri = controller.getRedirectUri();
                String url = flow.newAuthorizationUrl().setRedirectUri(redirectUri).build();
                controller.requestAuthorization(url);
                try {
                    String code = controller.waitForExplicitCode();
                    if (code == null) {
                        // the controller delivered the code elsewhere: nothing to exchange
                        return null;
                    }
                    TokenResponse response = flow.newTokenRequest(code).setRedirectUri(redirectUri).execute();
                    return flow.createAndStoreCredential(response, userId);
                } finally {
                    controller.stop();
                }
            }
        }, callback, handler);
    }

    /** OAuth 1.0a is not offered by the user-centre server; the future fails. */
    public OAuthFuture<Credential> authorize10a(String userId, OAuthCallback<Credential> callback,
                                                Handler handler) {
        return start(new Callable<Credential>() {
            @Override
            public Credential call() throws Exception {
                // This stub always fails the future with this IOException, and the callback gets
                // that failure. The library instead runs the OAuth 1.0a flow: it fetches a
                // temporary token, shows the authorization page and exchanges the verifier.
                throw new IOException("OAuth 1.0a is not supported");
            }
        }, callback, handler);
    }

    private <T> OAuthFuture<T> start(Callable<T> work, final OAuthCallback<T> callback, Handler handler) {
        final Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
        final Task<T> task = new Task<T>(work) {
            @Override
            protected void done() {
                if (callback != null) {
                    final Task<T> self = this;
                    target.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.run(self);
                        }
                    });
                }
            }
        };
        Thread thread = new Thread(task, "oauth-authorization");
        thread.setDaemon(true);
        thread.start();
        return task;
    }

    public interface OAuthCallback<T> {
        void run(OAuthFuture<T> future);
    }

    public interface OAuthFuture<T> {
        boolean cancel(boolean mayInterruptIfRunning);

        boolean isCancelled();

        boolean isDone();

        /** Blocks until done; rethrows the failure (a cancellation as CancellationException). */
        T getResult() throws IOException;

        T getResult(long timeout, TimeUnit unit) throws IOException;
    }

    private static class Task<T> extends FutureTask<T> implements OAuthFuture<T> {

        Task(Callable<T> callable) {
            super(callable);
        }

        @Override
        public T getResult() throws IOException {
            try {
                return get();
            } catch (InterruptedException e) {
                throw new IOException(e);
            } catch (ExecutionException e) {
                throw unwrap(e);
            }
        }

        @Override
        public T getResult(long timeout, TimeUnit unit) throws IOException {
            try {
                return get(timeout, unit);
            } catch (InterruptedException | TimeoutException e) {
                throw new IOException(e);
            } catch (ExecutionException e) {
                throw unwrap(e);
            }
        }

        private static IOException unwrap(ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof IOException) {
                return (IOException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            return new IOException(cause);
        }
    }
}
