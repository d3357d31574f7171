// Stand-in for MobSDK's com.mob.OperationCallback: result callback of an SDK operation.
package com.mob;

public abstract class OperationCallback<T> {
}
