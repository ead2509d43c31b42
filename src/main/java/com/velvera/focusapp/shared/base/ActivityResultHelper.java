/*
 * Wraps an AndroidX activity-result launcher so the result handler can be swapped after
 * registration. A factory registers the contract with the caller at construction. Every result
 * goes through dispatchResult to whichever callback is current at that moment, and launch or
 * launchWithCallback start the request. Because registration happens in the constructor, the
 * factories must be called while the caller can still register, that is, before it is started.
 */
package com.velvera.focusapp.shared.base;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityResultHelper<Input, Result> {
    private final ActivityResultLauncher<Input> launcher;
    @Nullable
    private ResultCallback<Result> callback;

    private ActivityResultHelper(@NonNull final ActivityResultCaller caller,
                                 @NonNull final ActivityResultContract<Input, Result> contract,
                                 @Nullable final ResultCallback<Result> callback) {
        this.callback = callback;
        launcher = caller.registerForActivityResult(contract, this::dispatchResult);
    }

    private void dispatchResult(final Result result) {
        // Read once into a local so that the null check and the call use the same callback, even
        // if setCallback runs in between.
        final ResultCallback<Result> callback = this.callback;
        if (callback != null) {
            callback.onActivityResult(result);
        }
    }

    @NonNull
    public static ActivityResultHelper<Intent, ActivityResult> registerStartActivity(@NonNull final ActivityResultCaller caller) {
        return createWithContract(caller, new ActivityResultContracts.StartActivityForResult());
    }

    @NonNull
    public static <Input, Result> ActivityResultHelper<Input, Result> createWithContract(@NonNull final ActivityResultCaller caller,
                                                                                         @NonNull final ActivityResultContract<Input, Result> contract) {
        return createWithCallback(caller, contract, null);
    }

    @NonNull
    public static <Input, Result> ActivityResultHelper<Input, Result> createWithCallback(@NonNull final ActivityResultCaller caller,
                                                                                         @NonNull final ActivityResultContract<Input, Result> contract,
                                                                                         @Nullable final ResultCallback<Result> callback) {
        return new ActivityResultHelper<>(caller, contract, callback);
    }

    public void launch(final Input input) {
        // Passes the current callback through, so the stored one stays in place.
        launchWithCallback(input, this.callback);
    }

    public void launchWithCallback(final Input input, @Nullable final ResultCallback<Result> callback) {
        // A null argument keeps the current callback rather than clearing it; use
        // setCallback(null) to remove one.
        if (callback != null) {
            this.callback = callback;
        }

        launcher.launch(input);
    }

    public void setCallback(@Nullable final ResultCallback<Result> callback) {
        this.callback = callback;
    }

    public interface ResultCallback<O> {
        void onActivityResult(O result);
    }
}
