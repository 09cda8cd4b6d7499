package welredex.message.rules;

/**
 * Class to define methods for converting an ExpressionNode back to text.
 * */
public class ExpressionNodeUnparser implements ConditionTokenTypes {

   /**
   * Unparse a node to String, and return the String. If an unrecognized node type is
   * met, an IllegalArgumentException is thrown.
   */
    public String unparse(ExpressionNode node) {
        StringBuffer buf = new StringBuffer();
        unparse(node, buf);
        return buf.toString();
    }

	public void unparse(ExpressionNode node, StringBuffer buf) {
        if(node instanceof ExpressionNode.NotNode) unparse((ExpressionNode.NotNode)node, buf);
        else if(node instanceof ExpressionNode.IsNullNode) unparse((ExpressionNode.IsNullNode)node, buf);
        else if(node instanceof ExpressionNode.NegateNode) unparse((ExpressionNode.NegateNode)node, buf);
        else if(node instanceof ExpressionNode.BracketedNode) unparse((ExpressionNode.BracketedNode)node, buf);
        else if(node instanceof ExpressionNode.AndOrNode) unparse((ExpressionNode.AndOrNode)node, buf);
        else if(node instanceof ExpressionNode.LikeNode) unparse((ExpressionNode.LikeNode)node, buf);
        else if(node instanceof ExpressionNode.InNode) unparse((ExpressionNode.InNode)node, buf);
        else if(node instanceof ExpressionNode.BetweenNode) unparse((ExpressionNode.BetweenNode)node, buf);
        else if(node instanceof ExpressionNode.CompareNode) unparse((ExpressionNode.CompareNode)node, buf);
        else if(node instanceof ExpressionNode.ArithNode) unparse((ExpressionNode.ArithNode)node, buf);
        else if(node instanceof ExpressionNode.IdentifierNode) unparse((ExpressionNode.IdentifierNode)node, buf);
        else if(node instanceof ExpressionNode.TokenNode) unparse((ExpressionNode.TokenNode)node, buf);
        else if(node instanceof ExpressionNode.RefNode) unparse((ExpressionNode.RefNode)node, buf);
        else if(node instanceof ExpressionNode.CastNode) unparse((ExpressionNode.CastNode)node, buf);
		else if(node instanceof ExpressionNode.FunctionNode) unparse((ExpressionNode.FunctionNode)node, buf);
         else throw new IllegalArgumentException(node.getClass().getName());
    }

    public void unparse(ExpressionNode.NotNode node, StringBuffer buf) {
        buf.append("not ");
        unparse(node.node, buf);
    }

    public void unparse(ExpressionNode.IsNullNode node, StringBuffer buf) {
        unparse(node.node, buf);
        buf.append(" is null");
    }

    public void unparse(ExpressionNode.NegateNode node, StringBuffer buf) {
        buf.append("- ");
        unparse(node.node, buf);
    }

    public void unparse(ExpressionNode.BracketedNode node, StringBuffer buf) {
        buf.append('(');
		unparse(node.node, buf);
        buf.append(')');
    }

    public void unparse(ExpressionNode.AndOrNode node, StringBuffer buf) {
        unparse(node.lnode, buf);
        if(node.or) {
            buf.append(" or ");
        } else {
            buf.append(" and ");
	    }
        unparse(node.rnode, buf);
    }

    public void unparse(ExpressionNode.LikeNode node, StringBuffer buf) {
        unparse(node.node, buf);
        buf.append(" like ");
        buf.append(node.pattern);
        if(node.escapeChar!= '\u0000') {
            buf.append(" escape '");
            buf.append(node.escapeChar);
            buf.append('\'');
        }
    }

    public void unparse(ExpressionNode.InNode node, StringBuffer buf) {
        unparse(node.node, buf);
        buf.append(" in (");
        for(int i = 0; i < node.strs.size(); i++)   {
            if(i > 0) {
                buf.append(',');
			}
            unparse((ExpressionNode)node.strs.get(i), buf);
		}
        buf.append(')');
    }

    public void unparse(ExpressionNode.BetweenNode node, StringBuffer buf) {
        unparse(node.lnode, buf);
        buf.append(" between ");
        unparse(node.mnode, buf);
        buf.append(" and ");
        unparse(node.rnode, buf);
    }

    public void unparse(ExpressionNode.CompareNode node, StringBuffer buf) {
        unparse(node.lnode, buf);
        buf.append(' ');
        if(node.lt) {
            buf.append('<');
		}
        if(node.gt) {
            buf.append('>');
		}
        if(node.eq) {
            buf.append('=');
		}
        buf.append(' ');
        unparse(node.rnode, buf);
    }

    public void unparse(ExpressionNode.ArithNode node, StringBuffer buf) {
        unparse(node.lnode, buf);
        buf.append(' ');
        switch(node.opid) {
            case CROSS :
                buf.append('+');
                break;
            case DASH :
                buf.append('-');
                break;
            case STAR :
                buf.append('*');
                break;
            case SLASH :
                buf.append('/');
                break;
            default:
                throw new IllegalArgumentException();
        }
        buf.append(' ');
        unparse(node.rnode, buf);
    }

    public void unparse(ExpressionNode.TokenNode node, StringBuffer buf) {
        switch (node.type) {
            case DataTypes.STR_TYPE:
                buf.append(node.value);
                break;
            default:
                buf.append(node.value);
		}
	}

    public void unparse(ExpressionNode.IdentifierNode node, StringBuffer buf) {
        buf.append(node.value);
	}

    public void unparse(ExpressionNode.RefNode node, StringBuffer buf) {
        unparse(node.rnode, buf);
	}

	public void unparse(ExpressionNode.FunctionNode node, StringBuffer buf) {
		buf.append(((ExpressionNode.IdentifierNode)node.node).value);
		buf.append("(");
		unparse((ExpressionNode)node.args.get(0), buf);
		for(int i = 1; i < node.args.size(); i ++){
			buf.append(",");
			unparse((ExpressionNode)node.args.get(i), buf);
		}
		buf.append(")");
	}

    public void unparse(ExpressionNode.CastNode node, StringBuffer buf) {
        unparse(node.lnode, buf);
    }
}
