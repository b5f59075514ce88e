// Stand-in for the platform (not part of the plug-in): the HTTP server of the management node.
package org.fenlario.standin;

import java.net.InetSocketAddress;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.fenlario.core.CoreGlobalProperty;
import org.fenlario.header.Component;
import org.fenlario.header.exception.CloudRuntimeException;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.web.context.support.GenericWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * Embedded Jetty on 127.0.0.1:CoreGlobalProperty.MANAGEMENT_SERVER_PORT, context path "/zstack",
 * with a DispatcherServlet whose web context is a child of the node's context, so the
 * plug-in's @Controller beans answer.
 */
public class ManagementServer implements Component, ApplicationContextAware, DisposableBean {
    private ApplicationContext context;
    private Server server;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        this.context = context;
    }

    @Override
    public boolean start() {
        GenericWebApplicationContext web = new GenericWebApplicationContext();
        web.setParent(context);
        web.registerBean(RequestMappingHandlerMapping.class, () -> {
            RequestMappingHandlerMapping m = new RequestMappingHandlerMapping();
            m.setDetectHandlerMethodsInAncestorContexts(true);
            return m;
        });

        server = new Server(new InetSocketAddress("127.0.0.1", CoreGlobalProperty.MANAGEMENT_SERVER_PORT));
        ServletContextHandler handler = new ServletContextHandler();
        handler.setContextPath("/zstack");
        ServletHolder holder = new ServletHolder(new DispatcherServlet(web));
        holder.setInitOrder(0);
        handler.addServlet(holder, "/*");
        server.setHandler(handler);
        try {
            server.start();
        } catch (Exception e) {
            throw new CloudRuntimeException(String.format("cannot start the HTTP server on port %s", CoreGlobalProperty.MANAGEMENT_SERVER_PORT), e);
        }
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public void destroy() throws Exception {
        if (server != null) {
            server.stop();
        }
    }
}
