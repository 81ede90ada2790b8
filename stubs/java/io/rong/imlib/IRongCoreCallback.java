// Stand-in for RongCloud IMLib's io.rong.imlib.IRongCoreCallback (not served here): the callbacks of
// RongCoreClient.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCoreCallback {
    abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(IRongCoreEnum.ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus code);
    }

    abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }

    abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, IRongCoreEnum.CoreErrorCode coreErrorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }

    abstract class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, IRongCoreEnum.CoreErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }
}
