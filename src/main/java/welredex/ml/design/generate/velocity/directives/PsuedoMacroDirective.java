package welredex.ml.design.generate.velocity.directives;

import java.util.HashMap;
import java.util.Map;

import org.apache.velocity.context.InternalContextAdapter;

/**
 * Base of the directives that define and call pseudo macros. The macros of one generation live in
 * the context under the global name "$MACROS", so every directive of the merge sees them.
 */
public abstract class PsuedoMacroDirective extends MobiLinkDirective
{
   protected static final String MACROS = "$MACROS";

   protected Map<PseudoMacroSignature, PseudoMacro> _macros;

   @SuppressWarnings("unchecked")
   protected void initMacros(InternalContextAdapter context)
   {
      _macros = (Map<PseudoMacroSignature, PseudoMacro>) context.get(MACROS);
      if (_macros == null) {
         _macros = new HashMap<PseudoMacroSignature, PseudoMacro>();
         context.put(MACROS, _macros);
      }
   }
}
