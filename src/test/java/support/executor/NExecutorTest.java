/*
 * Checks that work queued on NThreadTask still runs after a garbage collection, even though the
 * test keeps no reference to the task.
 */
package support.executor;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared worker that background work (adapters' redraws, history saves) is queued on. */
@RunWith(RobolectricTestRunner.class)
public class NExecutorTest {

    @Test
    public void aQueuedTaskThatNothingElseHoldsStillRuns() throws Exception {
        CountDownLatch busy = new CountDownLatch(1);
        CountDownLatch ran = new CountDownLatch(1);
        // The first task blocks on busy, holding a worker while the second task is queued behind
        // it.
        new NThreadTask().setWorkThreadTask(busy::await).execute();
        new NThreadTask().setWorkThreadTask(ran::countDown).execute();
        // The collection runs while the second task, held by no test variable, is still waiting.
        System.gc();
        busy.countDown();
        // The five-second bound turns a lost task into a test failure rather than a hang.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
