package org.jboss.btison.bpms.testbed.deployment.taskeventlistener;

import javax.persistence.EntityManagerFactory;

import org.jbpm.runtime.manager.impl.RuntimeEnvironmentBuilder;
import org.jbpm.services.task.identity.JBossUserGroupCallbackImpl;
import org.jbpm.test.persistence.util.PersistenceUtil;
import org.kie.api.io.ResourceType;
import org.kie.api.runtime.EnvironmentName;
import org.kie.api.runtime.manager.RuntimeEngine;
import org.kie.api.runtime.manager.RuntimeEnvironment;
import org.kie.api.runtime.manager.RuntimeManager;
import org.kie.api.runtime.manager.RuntimeManagerFactory;
import org.kie.api.task.TaskService;
import org.kie.internal.io.ResourceFactory;
import org.kie.internal.runtime.manager.context.EmptyContext;

/**
 * Does what a jBPM deployment does with the listener: the deployment descriptor names it under
 * task-event-listeners and jBPM creates it by reflection, then calls it around each task operation.
 */
public class TaskEventListenerExample {

    public static RuntimeManager start() {
        // Set before the environment is built so the descriptor naming the listener is found on
        // the classpath.
        System.setProperty("org.kie.deployment.desc.location", "classpath:/kie-deployment-descriptor.xml");
        // The factory is read from the environment map that this call returns.
        EntityManagerFactory emf = (EntityManagerFactory) PersistenceUtil
                .setupWithPoolingDataSource("org.jbpm.persistence.jpa", "jdbc/jbpm-ds")
                .get(EnvironmentName.ENTITY_MANAGER_FACTORY);
        RuntimeEnvironment environment = RuntimeEnvironmentBuilder.Factory.get().newDefaultBuilder()
                .entityManagerFactory(emf)
                .userGroupCallback(new JBossUserGroupCallbackImpl("classpath:/usergroups.properties"))
                .addAsset(ResourceFactory.newClassPathResource("task-process.bpmn2"), ResourceType.BPMN2)
                .classLoader(TaskEventListenerExample.class.getClassLoader())
                .get();
        // A singleton manager shares one engine, so EmptyContext always returns it.
        return RuntimeManagerFactory.Factory.get().newSingletonRuntimeManager(environment);
    }

    /** Starts the process and returns the id of the user task it waits on. */
    public static long newTask(RuntimeEngine engine) {
        long processInstanceId = engine.getKieSession().startProcess("task-process").getId();
        // Assumes the process has created exactly one task; with none, get(0) throws.
        return engine.getTaskService().getTasksByProcessInstanceId(processInstanceId).get(0);
    }

    public static void main(String[] args) {
        int status = 0;
        try {
            RuntimeManager manager = start();
            RuntimeEngine engine = manager.getRuntimeEngine(EmptyContext.get());
            TaskService tasks = engine.getTaskService();
            long taskId = newTask(engine);
            tasks.claim(taskId, "john");
            tasks.start(taskId, "john");
            tasks.complete(taskId, "john", null);
            manager.close();
        } catch (Throwable e) {
            e.printStackTrace();
            status = 1;
        }
        // Narayana's recovery thread is not a daemon and would keep the JVM running.
        System.exit(status);
    }
}
