/*
 * Finds a domain from a list that answers every HTTPS probe and reports it to a listener.
 * checkConnectivityWithDomains starts an AsyncTask, and its background step runs findBestDomain.
 * findBestDomain probes all domains at once, one pool thread per domain, and each thread sends
 * NUM_REQUESTS HEAD requests in turn and counts the 2xx replies. onPostExecute runs on the main
 * thread; it stores and delivers the chosen domain, or calls onConnectionFailed when none
 * qualified.
 */
package com.garsario.mafiaonline.helper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.HttpsURLConnection;

public class ConnectivityChecker {

    private static final String TAG = "Iran_Mafia";
    private Context context;
    private OnConnectionResultListener listener;
    private String bestDomain;
    private static final int NUM_REQUESTS = 3;
    /**
     * Applied separately to the connect phase and the read phase of each probe.
     */
    private static final int TIMEOUT_MS = 4000; // 4 seconds

    public interface OnConnectionResultListener {
        void onConnectionResult(String bestDomain);

        void onConnectionFailed();
    }

    public ConnectivityChecker(Context context, OnConnectionResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void checkConnectivityWithDomains(List<String> domains) {
        // The list must not be empty: findBestDomain sizes its pool by the array length, and a
        // pool of zero threads is rejected with IllegalArgumentException.
        new CheckConnectivityTask().execute(domains.toArray(new String[0]));
    }

    private class CheckConnectivityTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... domains) {
            return findBestDomain(domains);
        }

        @Override
        protected void onPostExecute(String bestDomain) {
            // Null means no domain answered all of its probes, or every domain's task failed.
            if (bestDomain != null) {
                ConnectivityChecker.this.bestDomain = bestDomain;
                listener.onConnectionResult(bestDomain);
            } else {
                listener.onConnectionFailed();
            }
        }
    }

    private String findBestDomain(String[] domains) {
        ExecutorService executorService = Executors.newFixedThreadPool(domains.length);
        List<Future<DomainResponse>> futures = new ArrayList<>();

        for (String domain : domains) {
            Callable<DomainResponse> task = new DomainCheckTask(domain);
            Future<DomainResponse> future = executorService.submit(task);
            futures.add(future);
        }

        String bestDomain = null;
        // Because the threshold starts at NUM_REQUESTS (3), a domain scoring 2 of 3 is never
        // chosen; if A and B both score 3, the >= test lets B replace A.
        int maxSuccessfulResponses = NUM_REQUESTS; // Minimum required successful responses

        // get() blocks until each domain's probes finish, in list order; a failed task is logged
        // and skipped, and the loop goes on to the others.
        for (Future<DomainResponse> future : futures) {
            try {
                DomainResponse response = future.get();
                if (response.getSuccessfulResponses() >= maxSuccessfulResponses) {
                    maxSuccessfulResponses = response.getSuccessfulResponses();
                    bestDomain = response.getDomain();
                }
            } catch (InterruptedException | ExecutionException e) {
                Log.e(TAG, "Error checking domain: " + e.getMessage());
            }
        }

        // Runs after the read loop so the pool's threads can end.
        executorService.shutdown();

        return bestDomain;
    }

    private class DomainCheckTask implements Callable<DomainResponse> {

        private String domain;

        public DomainCheckTask(String domain) {
            this.domain = domain;
        }

        @Override
        public DomainResponse call() {
            int successfulResponses = 0;

            // Probes run in sequence on this task's thread, so the score is 0 to 3, and a single
            // miss keeps the domain from being chosen.
            for (int i = 0; i < NUM_REQUESTS; i++) {
                if (isDomainReachable(domain)) {
                    successfulResponses++;
                }
            }

            return new DomainResponse(domain, successfulResponses);
        }
    }

    private boolean isDomainReachable(String domain) {
        HttpsURLConnection conn = null;
        try {
            // Only the bare domain is given, so the HEAD request goes to the root path; 2xx codes
            // count as reachable, while other codes and any IOException, such as a timeout, count
            // as a miss.
            URL url = new URL("https://" + domain);
            conn = (HttpsURLConnection) url.openConnection();
            conn.setRequestMethod("HEAD");
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            int responseCode = conn.getResponseCode();

            return responseCode >= 200 && responseCode < 300;
        } catch (IOException e) {
            Log.e(TAG, "Error checking connectivity with domain: " + domain);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return false;
    }

    /**
     * Pairs a domain with its probe score; both values are set only by the constructor.
     */
    public static class DomainResponse {

        private String domain;
        private int successfulResponses;

        public DomainResponse(String domain, int successfulResponses) {
            this.domain = domain;
            this.successfulResponses = successfulResponses;
        }

        public String getDomain() {
            return domain;
        }

        public int getSuccessfulResponses() {
            return successfulResponses;
        }
    }
}
