package com.mob;

// Stand-in for MobSDK (no registry serves it): the privacy-policy grant needs no server here.
public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        callback.onComplete(null);
    }
}
