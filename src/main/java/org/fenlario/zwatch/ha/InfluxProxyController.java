/*
 * Maps two POST endpoints onto the injected InfluxProxy: WRITE takes InfluxDB line-protocol writes
 * and PROM_WRITE takes Prometheus remote-write requests. Each handler returns void and passes the
 * raw servlet request and response through, so the proxy alone reads the body and sets the status.
 */
package org.fenlario.zwatch.ha;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class InfluxProxyController {
    public static final String WRITE = "/zwatch/write-proxy/influxdb/write";
    public static final String PROM_WRITE = "/zwatch/write-proxy/prometheus/api/v1/prom/write";

    @Autowired
    private InfluxProxy proxy;


    @RequestMapping(value = WRITE, method = RequestMethod.POST)
    public void write(HttpServletRequest request, HttpServletResponse response) {
        proxy.write(request, response);
    }

    @RequestMapping(value = PROM_WRITE, method = RequestMethod.POST)
    public void promWrite(HttpServletRequest request, HttpServletResponse response) {
        proxy.prometheusWrite(request, response);
    }
}
