package welredex.ml.design.generate.logging;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.log.LogSystem;

/**
 *  This class implements VelocityLogSystem into Log4j.
 */
public class LogSystemImpl implements LogSystem, PackageLogger {
    /** This field can be used to store an Exception for later reporting. */
    public static ThreadLocal<Throwable> ExceptionHolder = new ThreadLocal<Throwable>();

    /**
     *  Does nothing.
     *  @param rsvc A RuntimeServices instance under which Velocity is running
     */
    public void init(final RuntimeServices rsvc) throws Exception {
    }

    /**
     * This is the method that actually sends the log data to
     * the Apache Log4j API. Velocity defines its own constants
     * to define what log level the messages will be logged at,
     * so we must convert those constants to Log4j constants.
     * Warnings and errors also raise the root logger to DEBUG and
     * throw a {@link VelocityException}.
     * @param level  The Velocity log level of the message
     * @param message  The message to be logged
     */
    public void logVelocityMessage(final int level, final String message) {
        // Levels 0 to 3 are debug, info, warn and error; any other value is logged as debug.
        switch (level) {
        case DEBUG_ID:
            logger.debug(message);
            break;
        case INFO_ID:
            logger.info(message);
            break;
        case WARN_ID:
            logger.warn(message);
            // Warnings abort like errors. Raising the root logger to DEBUG affects all later
            // logging, not just this message.
            Logger.getRootLogger().setLevel(Level.DEBUG);
            Throwable herror = ExceptionHolder.get();
            // Cleared so the cause is not attached to a later message on this thread. It is only
            // consumed on warn or error.
            ExceptionHolder.remove();
            throw new VelocityException("Velocity warning for: " + trimMsg(message), herror);
        case ERROR_ID:
            logger.error(message);
            Logger.getRootLogger().setLevel(Level.DEBUG);
            Throwable error = ExceptionHolder.get();
            ExceptionHolder.remove();
            throw new VelocityException("Error for: " + trimMsg(message), error);
        default:
            logger.debug(message);
            break;
        }
    }

    /*
     * Shortens a Velocity message to the failing macro name or its first line.
     */
    private String trimMsg(final String msg) {
        // Example: "...VelocimacroProxy.render() : exception VM = #foo() : ..." gives "Rendering
        // macro foo". Without that marker, only the first line is kept.
        final StringBuilder builder = new StringBuilder();

        int spot;
        if (0 <= (spot = msg.indexOf("VelocimacroProxy.render() : exception VM = #"))) {
            builder.append("Rendering macro ");

            final int opStart = spot + "VelocimacroProxy.render() : exception VM = #".length();
            if ((spot = msg.indexOf("() : ", opStart)) >= 0) {
                builder.append(msg.substring(opStart, spot));
            } else {
                // Without "() : " after the name, the rest of the message is kept.
                builder.append(msg.substring(opStart));
            }
        } else if (0 <= (spot = msg.indexOf("\n"))) {
            builder.append(msg.substring(0, spot));
        } else {
            builder.append(msg);
        }

        return builder.toString();
    }

    /**
     * Exception so we can retrieve messages about errors/warnings
     * in velocity (generally template errors).
     */
    public class VelocityException extends RuntimeException {
        /**
         * Inner class, so instances need an enclosing LogSystemImpl; only its methods create them.
         */
        private VelocityException(final String message) {
            super(message);
        }

        private VelocityException(final String message, final Throwable throwable) {
            super(message, throwable);
        }
    }
}
