package com.mob;

// Stand-in for MobSDK's operation callback (no registry serves it).
public interface OperationCallback<T> {

    void onComplete(T data);
}
