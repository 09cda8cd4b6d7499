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
 * Allows a named block of script to be defined and then 
 * executed later on by the {@link Call CALL directive}.
 * <p>
 * If a macro is defined with the same signature as one that is already
 * defined, the previous definition is preserved as the new macro's super
 * macro and renamed to <code>SUPER</code>.
 * 
 * @see Call
 */
public class Define extends PsuedoMacroDirective {
	
    /** A string whose value is used to represent a super invocation. */
    public static final String SUPER_KEYWORD = "SUPER";
    
	/*
	 * (non-Javadoc)
	 * @see org.apache.velocity.runtime.directive.Directive#getName()
	 */
	@Override
    public String getName() {
		return "DEFINE";
	}

	/*
     * (non-Javadoc)
     * @see org.apache.velocity.runtime.directive.Directive#getType()
     */
    @Override
    public int getType() {
        return BLOCK;
    }

    /*
     * (non-Javadoc)
     * @see org.apache.velocity.runtime.directive.Directive
     *      #render(org.apache.velocity.context.InternalContextAdapter,
     *              java.io.Writer, org.apache.velocity.runtime.parser.node.Node)
     */
    @Override
	public boolean render(InternalContextAdapter context, Writer writer,
			Node node) throws MethodInvocationException,
			ParseErrorException, ResourceNotFoundException, IOException {
    	
    	// The base check runs first; when it returns false, nothing is defined.
    	if(!super.render(context, writer, node)) {
    		return false;
    	}
    	
        // A definition writes nothing to the writer; it only stores the macro for a later CALL.
        return this.defineMacro(context, node);
	}
    
    /*
     * (non-Javadoc)
     * @see welredex.ml.design.generate.velocity.directives.PsuedoMacroDirective
     *     #isValidNumArgs(int)
     */
    @Override
    public boolean isValidNumArgs(int numArgs) {
        return numArgs >= 1;
    }

    /**
     * Creates a new pseudo macro containing a block of script for later execution.
     * 
     * @param context
     *      The context to which the script will be added.
     * @param node
     *      The directive within which the macro's properties, signature, and metadata
     *      is defined.
     * @return
     *      <code>true</code> if the macro was defined without error, otherwise
     *      <code>false</code>.
     * @throws MethodInvocationException
     */
	protected boolean defineMacro(InternalContextAdapter context, Node node) 
	        throws MethodInvocationException {
	    
		// Create a representation of a macro's definition from the node
		// in the parse tree.
		
		this.initMacros(context);
		// The file, line and column of this directive are kept with the definition.
		PseudoMacro macroDef = new PseudoMacro(
				context, node, this.getFile(), this.getLine(), this.getColumn());
		
		// Remove the macro if its already defined this way its parental lineage
		// is preserved.

		PseudoMacroSignature signature = macroDef.getSignature();
		// The existing definition is removed and becomes the new macro's super, so each
		// redefinition extends the chain by one.
		PseudoMacro parent = _macros.remove(signature);
		
		if(parent != null) {
			this.handleMessage(context, Priority.DEBUG, "Overriding previous definition of '"
					+ macroDef.getName() + "'.");
			macroDef.setSuper(parent);
			// The rename happens after the old entry has left the map.
			parent.setName(SUPER_KEYWORD);
		}
		else {
			this.handleMessage(context, Priority.DEBUG, "Defining '" + macroDef.getName() + "'.");
		}
		
		// This is either a new macro definition or an update
		// of an existing macro definition.
		
		_macros.put(signature, macroDef);
		
		// This always returns true; failures surface as exceptions.
		return true;
	}
    
}
