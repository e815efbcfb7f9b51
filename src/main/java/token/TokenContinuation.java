package token;

import android.os.Bundle;

import java.util.concurrent.ExecutorService;

import app.messaging.TopicQueue;
import rpc.RpcClient;
import tasks.Task;
import tasks.TaskContinuation;

/**
 * The steps of fetching a messaging token (TopicQueue over GmsRpc), by kind: 1 asks for the token
 * with the installation id the task gave; 0 reads the token out of the answer and ends the
 * fetch's executor.
 */
public final class TokenContinuation implements TaskContinuation {
    public final TopicQueue owner;
    public final ExecutorService executor;
    public final int kind;

    public TokenContinuation(TopicQueue owner, ExecutorService executor, int kind) {
        this.owner = owner;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        RpcClient rpcClient = (RpcClient) owner.queue;
        if (kind == 1) {
            if (!task.isSuccessful()) {
                return task;
            }
            Bundle extras = new Bundle();
            extras.putString("appid", (String) task.getResult());
            return rpcClient.startRpc(io.sentry.android.core.v1_2.b((app.FirebaseApp) rpcClient.app), extras, true);
        }
        executor.shutdown();
        return task.continueWith(new executors.InlineExecutor(2), new app.car.session.ActionDispatcher(25, rpcClient));
    }
}
