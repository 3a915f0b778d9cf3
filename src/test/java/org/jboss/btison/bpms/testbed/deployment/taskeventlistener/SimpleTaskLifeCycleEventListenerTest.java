/*
 * Checks which listener lines jBPM task operations print to standard output, using one runtime
 * manager started once for the whole class. Each test swaps System.out for an in-memory buffer and
 * drives one fresh task through TaskService. It then compares the Before/After lines pulled from
 * the buffer with the expected sequence.
 */
package org.jboss.btison.bpms.testbed.deployment.taskeventlistener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jbpm.services.task.exception.PermissionDeniedException;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.kie.api.runtime.manager.RuntimeEngine;
import org.kie.api.runtime.manager.RuntimeManager;
import org.kie.api.task.TaskService;
import org.kie.internal.runtime.manager.context.EmptyContext;

public class SimpleTaskLifeCycleEventListenerTest {

    private static RuntimeManager manager;
    private static RuntimeEngine engine;
    /**
     * JUnit creates a new instance for each test, so each test starts with an empty buffer.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final PrintStream standardOut = System.out;

    @BeforeClass
    public static void startDeployment() {
        manager = TaskEventListenerExample.start();
        engine = manager.getRuntimeEngine(EmptyContext.get());
    }

    @AfterClass
    public static void closeDeployment() {
        manager.close();
    }

    @Before
    public void capturePrinted() {
        // Autoflush makes each println reach the buffer before the assertions read it.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restorePrinted() {
        System.setOut(standardOut);
    }

    private List<String> listenerLines() {
        List<String> lines = new ArrayList<>();
        for (String line : printed.toString().split("\\R")) {
            // Keeps only the listener lines and drops anything else written to standard output.
            if (line.startsWith("Before") || line.startsWith("After")) {
                lines.add(line);
            }
        }
        return lines;
    }

    @Test
    public void claimStartCompletePrintsEachOperationBeforeAndAfterInOrder() {
        TaskService tasks = engine.getTaskService();
        long taskId = TaskEventListenerExample.newTask(engine);
        tasks.claim(taskId, "john");
        tasks.start(taskId, "john");
        tasks.complete(taskId, "john", null);

        assertEquals(Arrays.asList("BeforeTaskAdded", "AfterTaskAdded", "BeforeTaskActivated", "AfterTaskActivated",
                "BeforeTaskClaimed", "AfterTaskClaimed", "BeforeTaskStarted", "AfterTaskStarted",
                "BeforeTaskCompleted", "AfterTaskCompleted"), listenerLines());
    }

    @Test
    public void refusedClaimPrintsBeforeLineWithoutAfterLine() {
        TaskService tasks = engine.getTaskService();
        long taskId = TaskEventListenerExample.newTask(engine);
        // Drops the Added and Activated lines printed while newTask created the task, so only the
        // claim's output is checked.
        printed.reset();
        try {
            tasks.claim(taskId, "krisv");
            fail("krisv is not a potential owner");
        } catch (PermissionDeniedException expected) {
        }
        // The claim is refused after the Before event, so no After line is expected.
        assertEquals(Arrays.asList("BeforeTaskClaimed"), listenerLines());

        // The refused claim must leave the task unclaimed, so a potential owner can still claim
        // it.
        tasks.claim(taskId, "john");
        assertEquals("john", tasks.getTaskById(taskId).getTaskData().getActualOwner().getId());
    }
}
