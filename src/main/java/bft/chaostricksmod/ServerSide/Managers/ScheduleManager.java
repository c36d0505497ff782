package bft.chaostricksmod.ServerSide.Managers;

import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs tasks on the world tick. A task added with delay 0 runs on the next tick, with delay 1 on
 * the tick after it, and so on.
 */
public class ScheduleManager {

    /**
     * A single shared instance. Its lists are not synchronized, so use it only from the tick
     * thread.
     */
    private static final ScheduleManager instance = new ScheduleManager();

    private final List<ScheduledTask> tasks = new ArrayList<>();
    // tasks added since the last tick, including those added by running tasks
    private final List<ScheduledTask> newTasks = new ArrayList<>();

    public static ScheduleManager getInstance() {
        return instance;
    }

    /**
     * Tasks go to newTasks, so a task that schedules another does not change tasks while it is
     * being iterated.
     */
    public void addTask(Runnable task, int delay) {
        newTasks.add(new ScheduledTask(task, delay));
    }

    public void onTickWork() {
        tasks.addAll(newTasks);
        newTasks.clear();

        Iterator<ScheduledTask> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            ScheduledTask item = iterator.next();
            // Example: delay 2 is skipped on two ticks and runs on the third.
            if (item.ticksLeft > 0) {
                item.ticksLeft--;
                continue;
            }

            // The task is removed before it runs, so one that throws never repeats.
            iterator.remove();
            try {
                item.task.run();
            } catch (Exception e) {
                SharedUtility.logger.error("ChaosTricks ScheduleManager task error:", e);
            }
        }
    }

    private static class ScheduledTask {
        private final Runnable task;
        private int ticksLeft;

        private ScheduledTask(Runnable task, int ticksLeft) {
            this.task = task;
            this.ticksLeft = ticksLeft;
        }
    }
}
