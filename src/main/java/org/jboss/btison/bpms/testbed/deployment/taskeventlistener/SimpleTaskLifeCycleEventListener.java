/*
 * Traces human task life cycle events by writing one fixed line to standard output for each
 * callback of the kie task listener interface, with a Before label for the callbacks named before
 * and an After label for those named after; it keeps no state, so one instance can be registered
 * without setup and its callbacks may arrive in any order.
 */
package org.jboss.btison.bpms.testbed.deployment.taskeventlistener;

import org.kie.api.task.TaskEvent;
import org.kie.api.task.TaskLifeCycleEventListener;

/**
 * Holds no fields, so the callbacks do not affect each other; each label is the method name with
 * its first letter capitalised and the Event suffix dropped, for example afterTaskClaimedEvent
 * prints AfterTaskClaimed.
 */
public class SimpleTaskLifeCycleEventListener implements TaskLifeCycleEventListener {

    /**
     * Output goes through System.out rather than a logger, so it appears wherever the hosting
     * process sends standard output and cannot be filtered by log level.
     */
    @Override
    public void beforeTaskActivatedEvent(TaskEvent event) {
        System.out.println("BeforeTaskActivated");
    }

    @Override
    public void beforeTaskClaimedEvent(TaskEvent event) {
        System.out.println("BeforeTaskClaimed");
    }

    @Override
    public void beforeTaskSkippedEvent(TaskEvent event) {
        System.out.println("BeforeTaskSkipped");
    }

    @Override
    public void beforeTaskStartedEvent(TaskEvent event) {
        System.out.println("BeforeTaskStarted");
    }

    @Override
    public void beforeTaskStoppedEvent(TaskEvent event) {
        System.out.println("BeforeTaskStopped");
    }

    @Override
    public void beforeTaskCompletedEvent(TaskEvent event) {
        System.out.println("BeforeTaskCompleted");
    }

    @Override
    public void beforeTaskFailedEvent(TaskEvent event) {
        System.out.println("BeforeTaskFailed");
    }

    @Override
    public void beforeTaskAddedEvent(TaskEvent event) {
        System.out.println("BeforeTaskAdded");
    }

    @Override
    public void beforeTaskExitedEvent(TaskEvent event) {
        System.out.println("BeforeTaskExited");
    }

    @Override
    public void beforeTaskReleasedEvent(TaskEvent event) {
        System.out.println("BeforeTaskReleased");
    }

    @Override
    public void beforeTaskResumedEvent(TaskEvent event) {
        System.out.println("BeforeTaskResumed");
    }

    @Override
    public void beforeTaskSuspendedEvent(TaskEvent event) {
        System.out.println("BeforeTaskSuspended");
    }

    @Override
    public void beforeTaskForwardedEvent(TaskEvent event) {
        System.out.println("BeforeTaskForwarded");
    }

    @Override
    public void beforeTaskDelegatedEvent(TaskEvent event) {
        System.out.println("BeforeTaskDelegated");
    }

    @Override
    public void beforeTaskNominatedEvent(TaskEvent event) {
        System.out.println("BeforeTaskNominated");
    }

    /**
     * The after callbacks list the same operations in the same order as the before ones, so a
     * finished operation normally shows as a Before line followed by the matching After line.
     */
    @Override
    public void afterTaskActivatedEvent(TaskEvent event) {
        System.out.println("AfterTaskActivated");
    }

    @Override
    public void afterTaskClaimedEvent(TaskEvent event) {
        System.out.println("AfterTaskClaimed");
    }

    @Override
    public void afterTaskSkippedEvent(TaskEvent event) {
        System.out.println("AfterTaskSkipped");
    }

    @Override
    public void afterTaskStartedEvent(TaskEvent event) {
        System.out.println("AfterTaskStarted");
    }

    @Override
    public void afterTaskStoppedEvent(TaskEvent event) {
        System.out.println("AfterTaskStopped");
    }

    @Override
    public void afterTaskCompletedEvent(TaskEvent event) {
        System.out.println("AfterTaskCompleted");
    }

    @Override
    public void afterTaskFailedEvent(TaskEvent event) {
        System.out.println("AfterTaskFailed");
    }

    @Override
    public void afterTaskAddedEvent(TaskEvent event) {
        System.out.println("AfterTaskAdded");
    }

    @Override
    public void afterTaskExitedEvent(TaskEvent event) {
        System.out.println("AfterTaskExited");
    }

    @Override
    public void afterTaskReleasedEvent(TaskEvent event) {
        System.out.println("AfterTaskReleased");
    }

    @Override
    public void afterTaskResumedEvent(TaskEvent event) {
        System.out.println("AfterTaskResumed");
    }

    @Override
    public void afterTaskSuspendedEvent(TaskEvent event) {
        System.out.println("AfterTaskSuspended");
    }

    @Override
    public void afterTaskForwardedEvent(TaskEvent event) {
        System.out.println("AfterTaskForwarded");
    }

    @Override
    public void afterTaskDelegatedEvent(TaskEvent event) {
        System.out.println("AfterTaskDelegated");
    }

    /**
     * The printed text carries no task id, so when several tasks are nominated at once their lines
     * cannot be told apart in the output.
     */
    @Override
    public void afterTaskNominatedEvent(TaskEvent event) {
        System.out.println("AfterTaskNominated");
    }
}
