/*
 * Checked error for property values that cannot be flattened to, or read back from, the tagged
 * byte format, optionally carrying a localizable message and the cause.
 */
package welredex.message.repository;

import welredex.common.ChainedException;
import welredex.common.DefaultResourceBundle;

/**
 * FlattenPrimitiveException is thrown when problems happen during serialize/deserialize.
 *
 */
public class FlattenPrimitiveException
    extends ChainedException
{
    public FlattenPrimitiveException(DefaultResourceBundle.LocalizableMessage message) {
        super(message);
    }
    public FlattenPrimitiveException( DefaultResourceBundle.LocalizableMessage message, Throwable cause) {
        super( message, cause);
    }
    /**
     * Wraps a cause without adding a localizable message.
     */
    public FlattenPrimitiveException( Throwable cause) {
        super( cause);
    }
}
