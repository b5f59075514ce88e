// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core;

import java.util.UUID;
import java.util.function.Supplier;

import org.fenlario.header.errorcode.ErrorCode;

public class Platform {
    public static String getUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static ErrorCode operr(String fmt, Object... args) {
        return new ErrorCode("SYS.1006", args.length == 0 ? fmt : String.format(fmt, args));
    }

    public static ErrorCode argerr(String fmt, Object... args) {
        return new ErrorCode("SYS.1007", args.length == 0 ? fmt : String.format(fmt, args));
    }

    public static String i18n(String str, Object... args) {
        return args.length == 0 ? str : String.format(str, args);
    }

    public static boolean isSimulatorOn() {
        return CoreGlobalProperty.SIMULATORS_ON;
    }

    public static String getManagementServerIp() {
        return CoreGlobalProperty.MANAGEMENT_SERVER_IP;
    }

    public static int getManagementNodeServicePort() {
        return CoreGlobalProperty.MANAGEMENT_SERVER_PORT;
    }

    public static <T> T New(Supplier<T> creator) {
        return creator.get();
    }
}
