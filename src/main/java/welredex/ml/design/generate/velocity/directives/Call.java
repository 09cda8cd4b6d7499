package welredex.ml.design.generate.velocity.directives;

import java.io.IOException;
import java.io.Writer;

import org.apache.log4j.Priority;
import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.parser.node.Node;

/**
 * Renders a previously defined pseudo macro.
 * <p>
 * If the pseudo macro doesn't exist in the context of the caller then an error
 * is reported and false is returned.
 */
public class Call extends PsuedoMacroDirective {

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.runtime.directive.Directive#getName()
     */
    @Override
    public String getName() {
        return "CALL";
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.runtime.directive.Directive#getType()
     */
    @Override
    public int getType() {
        return LINE;
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.runtime.directive.Directive
     *         #render(org.apache.velocity.context.InternalContextAdapter,
     *                 java.io.Writer, org.apache.velocity.runtime.parser.node.Node)
     */
    @Override
    public boolean render(InternalContextAdapter context, Writer writer,
			Node node) throws IOException, MethodInvocationException,
			ParseErrorException, ResourceNotFoundException {

    	// The base check runs first; when it returns false, nothing is looked up or rendered.
    	if(!super.render(context, writer, node)) {
    		return false;
    	}
    		
    	return this.callMacro(context, writer, node);
	}

	/*
     * (non-Javadoc)
     * @see welredex.ml.design.generate.velocity.directives.PsuedoMacroDirective
     *         #isValidNumArgs(int)
     */
    @Override
    public boolean isValidNumArgs(int numArgs) {
        // At least one argument is required, because the first child is used as the macro
        // reference in error messages.
        return numArgs >= 1;
    }
	
	/**
	 * Renders an already defined macro.
	 * 
	 * @param c
	 *     The <code>InternalContextAdapter</code> from which the macro will be rendered.
	 * @param w
	 *     The <code>Writer</code> to render to.
	 * @param node
	 *     The <code>Node</code> representing the <code>CALL</code> directive along
	 *     with all of its children parameters and contents.
	 * @return
	 *     <code>true</code> if the macro was successfully rendered otherwise
	 *     <code>false</code>.
	 * @throws MethodInvocationException
	 * @throws ParseErrorException
	 * @throws ResourceNotFoundException
	 * @throws IOException
	 */
	protected boolean callMacro(InternalContextAdapter c, Writer w, Node node)
			throws MethodInvocationException, ParseErrorException, ResourceNotFoundException, IOException {

		// initMacros must run before _macros is read.
		this.initMacros(c);
		PseudoMacroSignature signature = new PseudoMacroSignature(c, node);
		// The lookup uses a signature built from this call node, so it must match the signature
		// stored by Define.
		PseudoMacro macro = this._macros.get(signature);
		
		// If this macro is not defined then bail.

		if(macro == null) {
			// An undefined macro is logged at ERROR and writes nothing.
			handleMessage(c, Priority.ERROR, "Cannot find undefined reference '"
					+ node.jjtGetChild(0).value(c) + "'."); 
			return false;
		}

		// If this macro is chained then it has a parent
		// that must be added back to the parent context.
		
		PseudoMacro parent = macro.getSuper();

		if(parent != null) {
			// The overridden definition, renamed SUPER by Define, is registered under its own
			// signature only for the length of this render.
			signature = parent.getSignature();
			this._macros.put(signature, parent);
		}
		
		// Parse the macro and output its contents.
		
		boolean rendered = macro.render(c, w, node);
		
		// If a parent was added to the current stack of macros then
		// be sure to remove it when this call has completed since
		// the parent should not hide a definition if it would normally
		// be rendered.

		if(parent != null) {
			// At this point signature holds the parent's signature, so this removes the parent,
			// not the macro that was called.
			this._macros.remove(signature);
		}

		return rendered;
	}
}
