/*
 * Supplies a TXLoadingLayoutBase to callers that need a loading layout.
 */
package com.android.pig.travel.view;

public interface LoadingLayoutProvider {
    TXLoadingLayoutBase getLoadingLayout();
}
