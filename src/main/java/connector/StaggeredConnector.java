/*
 * Starts candidate server connections one after another on the main thread. The first starts at
 * once, and each later one starts after a growing delay, so slow attempts overlap. The first
 * candidate to open wins: pending starts are removed, the other started attempts are cancelled and
 * cleared, and the manager is stopped and given the winner. A close or failure of any candidate
 * goes to onCandidateFailed.
 */
package connector;

import android.os.Handler;
import android.os.Looper;

import websocket.SocketConnection;
import websocket.SocketListener;
import websocket.SocketResponse;

public class StaggeredConnector extends Connector {
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Slot of the next candidate to start; it is never reset.
     */
    private int index = 0;
    StaggeredConnector(ConnectionManager manager) {
        super(manager);
    }

    @Override
	String getName() {
        return strings.StringDecoder.decode(
        	new byte[]{},
        ""
        );
    }

    /**
	 * 创建连接
	 */
	@Override
	public void start() {
		super.start();
		// Runs synchronously, so candidate 0 is created before start returns.
		mRunnable.run();
	}
    SocketListener listener = new SocketListener() {

    	/**
    	 * 连接成功
    	 */
        @Override
        public void onOpen(SocketConnection connection, SocketResponse response) {
            // Guards against a second candidate opening before it is cancelled.
            if (finished) {
                return;
            }
            finished = true;

            //不再尝试其它连接了喔~
            mHandler.removeCallbacks(mRunnable);

            //取消可能建立的 其他连接
            for (int i = 0; i < candidates.length; i++) {
                Candidate candidate = candidates[i];
                // Skips slots that were not yet started or were already cleared.
                if (candidate == null || candidate.connection == null) {
                	continue;
                }
            	if (candidate.connection == connection) {
            		winner = candidate;
                    if (winner.index != 0) {
                        // Only winners after the first slot change their source priority; for
                        // example, index 2 sets priority 5.
                        winner.source.setPriority(winner.index * 3 - 1);
                    }
            	} else {
                    candidate.connection.cancel();
                    candidates[i] = null;
                }
            }

            manager.stopConnecting();
            manager.onConnectorSucceeded(StaggeredConnector.this, (ServerConnection) connection, response);
        }

        @Override
        public void onClosed(SocketConnection connection, int code, String reason) {
            onCandidateFailed();
        }

        @Override
        public void onFailure(SocketConnection webSocket, Throwable t, SocketResponse response) {
            onCandidateFailed();
        }
    };

    // 依次延时尝试连接，间隔逐渐增加
    Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            if (index > candidates.length - 1) {
                // Guards against a run when there are no candidates left.
                return;
            }

			Candidate candidate = candidates[index];
            candidate.index = index;
			candidate.connection = new ServerConnection(candidate.url, listener);
            // The last candidate schedules nothing more.
            if (index >= candidates.length - 1) {
				return;
			}
            index ++;
            // Delays grow by one second each step: candidate 1 starts at 2 s, candidate 2 at 5 s
            // and candidate 3 at 9 s.
            mHandler.postDelayed(mRunnable, (index + 1) * 1000);
		}
	};
}
