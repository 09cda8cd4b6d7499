/*
 * Parses a condition string written in an SQL-like syntax into a tree of ExpressionNode objects,
 * using recursive descent. The constructor and field initializers register keywords and symbols
 * with the inherited scanner. Parsing starts at parseExpr, which handles NOT, AND and OR. It calls
 * down through parseBoolExpr for comparisons, BETWEEN, IN, IS NULL and LIKE. Below that come
 * parseArithExpr for + and -, parseArithExpr1 for * and /, parseArithExpr2 for a unary sign, and
 * parseArithElement for single operands. The verify methods check operand types as nodes are
 * built. The inner ConditionScanner reads numbers and the two-character comparison operators.
 */
package welredex.message.rules;

import welredex.message.MessageResources;

import java.util.Vector;

public class ConditionParser extends Parser
    implements ConditionTokenTypes, DataTypes, MessageResources.Keys
{
    private Scanner.Token tokenEOI;
    // token instances used frequently, to match against
    private Scanner.Token tokenGT = scanner.addReserved(GT, ">");
    private Scanner.Token tokenGE = scanner.addReserved(GE, ">=");
    private Scanner.Token tokenLT = scanner.addReserved(LT, "<");
    private Scanner.Token tokenLE = scanner.addReserved(LE, "<=");
    private Scanner.Token tokenNE = scanner.addReserved(NE, "<>");
    private Scanner.Token tokenNOT = scanner.addReserved(NOT, "NOT");

    /**
     * Maps each keyword and single-character symbol to the id that the parse methods switch on.
     * The multi-character comparison operators and NOT were registered by the field initializers.
     */
    public ConditionParser()
    {
        scanner.addReserved(COMMA, ",");
        scanner.addReserved(LBRAC, "(");
        scanner.addReserved(RBRAC, ")");
        
        scanner.addReserved(CROSS, "+");
        scanner.addReserved(DASH, "-");
        scanner.addReserved(STAR, "*");
        scanner.addReserved(SLASH, "/");
        scanner.addReserved(EQ, "=");
        scanner.addReserved(IS, "IS");
        scanner.addReserved(NULL, "NULL");
        scanner.addReserved(TRUE, "TRUE");
        scanner.addReserved(FALSE, "FALSE");
        scanner.addReserved(OR, "OR");
        scanner.addReserved(AND, "AND");
        scanner.addReserved(BETWEEN, "BETWEEN");
        scanner.addReserved(IN, "IN");
        scanner.addReserved(ESCAPE, "ESCAPE");
        scanner.addReserved(LIKE, "LIKE");
        scanner.addReserved(DOT, ".");
        scanner.addReserved(CAST, "CAST");
        scanner.addReserved(AS, "AS");
    }

    public ExpressionNode parseCondition(String pred) throws ParserException
    {
        // The cast depends on the parseExpression hook, which builds its tree through parseExpr.
        return (ExpressionNode)parse(pred);
    }
    public Node parse(String in) throws ParserException
    {
        return defaultParse(in);
    }
    protected Scanner createScanner()
    {
        return new ConditionScanner();
    }
    /**
     * Hook for the inherited parse driver; it starts the descent at the lowest-precedence level,
     * the boolean connectives.
     */
    protected Node parseExpression() throws ParserException
    {
        return parseExpr();
    }
    /**
     * AND and OR share one precedence level and group to the right, so "a AND b OR c" yields
     * AndOrNode(a, AndOrNode(b, c, or)).
     */
    protected ExpressionNode parseExpr() throws ParserException
    {
        ExpressionNode lval = null;
        ExpressionNode rval = null;
        ExpressionNode ret = null;

        Scanner.Token token = peekToken();

        switch (token.id)
        {
        // NOT covers only the next boolean expression. Setting lval here makes the default branch
        // skip parsing it again, so "NOT a = 1 AND b = 2" gives AndOrNode(NotNode(a = 1), b = 2).
        case NOT:
            nextToken();
            lval = parseBoolExpr();
            verifyBooleanParticipant(lval);
            lval = new ExpressionNode.NotNode(lval);
            // the negated condition may be followed by AND/OR as well
        default:
            if (lval == null)
                lval = parseBoolExpr();
            token = peekToken();
            switch (token.id)
            {
            case AND: case OR:
                nextToken();
                rval = parseExpr();
                // These checks run after the recursive call, so the whole rest of the condition is
                // parsed before either side is rejected.
                verifyBooleanParticipant(lval);
                verifyBooleanParticipant(rval);
                ret = new ExpressionNode.AndOrNode(lval, rval, token.id == OR);
                break;
            default:
                ret = lval;
                break;
            }
        }
        return ret;
    }
    /**
     * Reads one arithmetic operand, then dispatches on the token after it to build a predicate. If
     * no predicate keyword follows, the operand itself is returned unchanged.
     */
    private ExpressionNode parseBoolExpr() throws ParserException
    {
        ExpressionNode lval, rval, ret;
        Vector vec;
        boolean notCheck = false;
        
        lval = parseArithExpr();
        Scanner.Token tok = peekToken();

        switch (tok.id)
        {
        case  BETWEEN:
            nextToken();
            ExpressionNode left = parseArithExpr();
            matchToken(AND);
            ExpressionNode right = parseArithExpr();
            verifyArithmeticParticipant(lval);
            verifyArithmeticParticipant(left);
            verifyArithmeticParticipant(right);
            ret = new ExpressionNode.BetweenNode(lval, left, right);
            break;
        case IS:
            nextToken();
            // IS NULL is accepted only after a plain identifier or a dotted reference. IS NOT NULL
            // becomes NotNode(IsNullNode).
            if ((lval instanceof ExpressionNode.IdentifierNode) == false &&
                (lval instanceof ExpressionNode.RefNode) == false)
            {
                unexpected(tok);
                ret = null;
                break;
            }
            tok = nextToken();
            if (tok.id == NOT)
            {
                notCheck = true;
                tok = nextToken();
            }
            if (tok.id != NULL)
            {
                unexpected(tok);
                ret = null;
                break;
            }
            ret = new ExpressionNode.IsNullNode(lval);
            if (notCheck)
            {
                ret = new ExpressionNode.NotNode(ret);
            }
            break;
        case IN:
            nextToken();
            matchToken(LBRAC);
            vec = parseList();
            matchToken(RBRAC);
            ret = new ExpressionNode.InNode(lval, vec);
            break;
        case LT: case LE: case GT: case GE:
            nextToken();
            rval = parseArithExpr();
            verifyArithmeticParticipant(lval);
            verifyArithmeticParticipant(rval);
            // The three flags are set as greater, equal, less. For example ">=" gives (true, true,
            // false) and "<" gives (false, false, true).
            ret = new ExpressionNode.CompareNode(lval, rval,
                                                 tok.id == GT || tok.id == GE,
                                                 tok.id == GE || tok.id == LE,
                                                 tok.id == LE || tok.id == LT);
            break;
        case NE: case EQ:
            nextToken();
            rval = parseArithExpr();
            // Equality skips the arithmetic check, so strings and booleans can be compared with =
            // and <>. "<>" gives (true, false, true), the same as "greater or less".
            ret = new ExpressionNode.CompareNode(lval, rval,
                                                 tok.id == NE, tok.id == EQ,
                                                 tok.id == NE);
            break;
        // This NOT follows an operand, as in "x NOT IN (1, 2)". The first nextToken drops NOT and
        // the second reads the keyword after it.
        case NOT: // can be between, in or like
            nextToken();
            tok = nextToken();
            if (tok.id == LIKE)
            {
                // NOT LIKE and NOT IN need a plain IdentifierNode; a dotted RefNode is rejected.
                if (lval instanceof ExpressionNode.IdentifierNode == false)
                {
                    unexpected(tok);
                    ret = null;
                    break;
                }
                rval = parsePatternExpr(lval);
                ret = new ExpressionNode.NotNode(rval);
            }
            else if (tok.id == IN)
            {
                if (lval instanceof ExpressionNode.IdentifierNode == false)
                {
                    unexpected(tok);
                    ret = null;
                    break;
                }
                matchToken(LBRAC);
                vec = parseList();
                matchToken(RBRAC);
                rval = new ExpressionNode.InNode(lval, vec);
                ret = new ExpressionNode.NotNode(rval);
            }
            else if (tok.id == BETWEEN)
            {
                left = parseArithExpr();
                matchToken(AND);
                right = parseArithExpr();
                ExpressionNode.BetweenNode bet = new ExpressionNode.BetweenNode(lval, left, right);
                ret = new ExpressionNode.NotNode(bet);
            }
            else
            {
                unexpected(tok);
                ret = null;
            }
            break;
        case LIKE:
            nextToken();
            if (lval instanceof ExpressionNode.IdentifierNode == false)
            {
                unexpected(tok);
                ret = null;
                break;
            }
            ret = parsePatternExpr(lval);
            break;
        default:
            ret = lval; 
            break;
        }

        return ret;
    }
    /**
     * Called after LIKE has been consumed. The pattern must be a quoted literal. The result is
     * null when the pattern or the escape clause is malformed.
     */
    private ExpressionNode parsePatternExpr(ExpressionNode lval)
        throws ParserException
    {
        ExpressionNode ret = null;
        // LIKE operator - one of: (with escape character):-
        //  operand [NOT] LIKE 'somestring%' [ESCAPE 'c']
        // if no escape, escChar is \0
        Scanner.Token token = nextToken();
        if (token.id != QUOTED) // string literal
        {
            unexpected(token);
            ret = null;
        }
        else
        {
            Scanner.Token next = peekToken();
            char escChar = '\0';
            boolean badEscape = false;
            if (next.id == ESCAPE)
            {
                nextToken(); // remove the escape keyword from the stream
                next = nextToken();
                // A quoted token's value keeps its quotes, so one escape character has length 3.
                // For example, ESCAPE '!' has the value "'!'", and charAt(1) gives '!'.
                if (next.id != QUOTED ||
                    next.value.length() != 3) // ESCAPE 'X' - chars before and after string
                {
                    unexpected(next);
                    badEscape = true;
                }
                else
                {
                    escChar = next.value.charAt(1);
                }
            }
            if (!badEscape)
            {
                ret = new ExpressionNode.LikeNode(lval, token.value, escChar);
            }
        }
        return ret;
    }
    /**
     * Builds the IN value list recursively from "elem [, list]". Each element must be a literal
     * TokenNode, so identifiers, function calls and bracketed expressions are rejected. The token
     * is peeked first so that an error names the element's first token.
     */
    private Vector parseList() throws ParserException
    {
        Vector ret = null;
        Scanner.Token tok = peekToken();
        ExpressionNode node = parseArithElement();

        if ((node instanceof ExpressionNode.TokenNode) == false)
        {
            unexpected(tok);
            ret = null;
        }
        else
        {
            tok = peekToken();
            if (tok.id == COMMA)
            {
                nextToken();
                ret = parseList();
                // The element is added after the recursive call returns, so the Vector holds the
                // values in reverse order: "(1, 2, 3)" gives [3, 2, 1].
                ret.add(node);
            }
            else
            {
                ret = new Vector();
                ret.add(node);
            }
        }
        return ret;
    }
    /**
     * Lowest arithmetic level, right-recursive: "8 - 2 - 1" builds ArithNode(8, ArithNode(2, 1)).
     */
    private ExpressionNode parseArithExpr() throws ParserException
    {
        ExpressionNode lval, rval, result;
        Scanner.Token token;

        // take care to set up precedences when adding rules

        lval = parseArithExpr1();

        token = peekToken();
        switch (token.id)
        {
        case CROSS:
        case DASH:
            nextToken();
            verifyArithmeticParticipant(lval);
            rval = parseArithExpr();
            verifyArithmeticParticipant(rval);
            result = new ExpressionNode.ArithNode(lval, rval, token);
            break;
        default:
            result = lval;
            break;
        }

        return result;
    }
    /**
     * Each operand of + and - is parsed here first, so * and / bind tighter. "1 + 2 * 3" yields
     * ArithNode(1, ArithNode(2, 3, *)).
     */
    private ExpressionNode parseArithExpr1() throws ParserException
    {
        ExpressionNode lval, rval, result;
        Scanner.Token token;

        lval = parseArithExpr2();

        token = peekToken();
        switch (token.id)
        {
        case STAR:
        case SLASH:
            nextToken();
            verifyArithmeticParticipant(lval);
            rval = parseArithExpr1();
            verifyArithmeticParticipant(rval);
            result = new ExpressionNode.ArithNode(lval, rval, token);
            break;
        default:
            result = lval;
            break;
        }

        return result;
    }
    /**
     * A leading + is dropped and a leading - wraps the operand in NegateNode. Only one sign is
     * allowed, because parseArithElement is called directly, so "--1" fails on the second dash.
     */
    private ExpressionNode parseArithExpr2() throws ParserException
    {
        Scanner.Token token;
        ExpressionNode ret;

        token = peekToken();
        switch (token.id)
        {
        case CROSS:
            nextToken();
            ret = parseArithElement();
            verifyArithmeticParticipant(ret);
            break;
        case DASH:
            nextToken();
            ret = parseArithElement();
            verifyArithmeticParticipant(ret);
            ret = new ExpressionNode.NegateNode(ret);
            break;
        default:
            ret = parseArithElement();
        }

        return ret;
    }
    /**
     * Consumes the first token of one operand and builds a leaf node. For a function call, a
     * dotted reference, a bracketed condition or a CAST, it builds a nested node instead.
     */
    private ExpressionNode parseArithElement() throws ParserException
    {
        ExpressionNode result;
        Scanner.Token token;
        
        token = nextToken();
        switch (token.id)
        {
        // FLOAT and NUMERIC both become FLT_TYPE, so "1.5" and "2E3" share one type.
        case FLOAT: case NUMERIC:
            result = new ExpressionNode.TokenNode(FLT_TYPE, token.value);
            break;
        case QUOTED: // string literal
            result = new ExpressionNode.TokenNode(STR_TYPE, token.value);
            break;
        case IDENTIFIER: // identifier
            result = new ExpressionNode.IdentifierNode(token.value);
            Scanner.Token next = peekToken();
            // Each loop pass removes the ( or a comma and parses one argument. At least one
            // argument is required, so "f()" fails when parseArithExpr meets ")".
            if (next.id == LBRAC) // function call
            {
                Vector olist = new Vector();
                do
                {
                    // remove the ( or ,
                    nextToken();
                    ExpressionNode node = parseArithExpr();
                    olist.add(node);
                    // if no comma, then must be the end
                    next = peekToken();
                }
                while (next.id == COMMA);
                // should be now matching )
                matchToken(RBRAC);

                // verify correct function/arguments combination before
                // creating it
                if (FunctionHelper.checkArguments(token.value, olist) == false)
                {
                    throw new ParserException(INVALID_FUNC_ARGS.toString(token.value));
                }
                else
                {
                    result = new ExpressionNode.FunctionNode(result, olist);
                }
            }
            else if (next.id == DOT) // reference
            {
                // The prefixes ias_Store and ias_Message take the first segment into a dedicated
                // node: "ias_Store.x.y" gives RefNode(StoreIdentifierNode(x), y). Other names keep
                // their IdentifierNode: "a.b.c" gives RefNode(RefNode(a, b), c).
                if (token.value.equals("ias_Store"))
                {
                    nextToken(); // throw away the dot
                    Scanner.Token left = nextToken();
                    if (left.id != IDENTIFIER)
                    {
                        unexpected(left);
                        return null;
                    }
                    result = new ExpressionNode.StoreIdentifierNode(left.value);
                }
                else if (token.value.equals("ias_Message"))
                {
                    nextToken(); // throw away the dot
                    Scanner.Token left = nextToken();
                    if (left.id != IDENTIFIER)
                    {
                        unexpected(left);
                        return null;
                    }
                    result = new ExpressionNode.MessageIdentifierNode(left.value);
                }
                // generic reference
                while (peekToken().id == DOT)
                {
                    nextToken(); // throw away the dot
                    Scanner.Token right = nextToken();
                    if (right.id != IDENTIFIER)
                    {
                        unexpected(right);
                        return null;
                    }
                    result = new ExpressionNode.RefNode(result, new ExpressionNode.IdentifierNode(right.value));
                }
            }
            break;
        case LBRAC:
            // A full condition is parsed inside brackets, so brackets can group AND/OR as well as
            // arithmetic. BracketedNode keeps that grouping in the tree.
            result = parseExpr();
            matchToken(RBRAC);
            result = new ExpressionNode.BracketedNode(result);
            break;
        case INTEGER: // integer literal
            result = new ExpressionNode.TokenNode(INT_TYPE, token.value);
            break;
        case TRUE: case FALSE:
            result = new ExpressionNode.TokenNode(BOL_TYPE, token.value);
            break;
        // The form is CAST ( expr AS typename ). The target type must be a single identifier
        // token.
        case CAST:
            matchToken(LBRAC);
            ExpressionNode identNode = parseExpr();
            matchToken(AS);
            Scanner.Token datatype = nextToken();
            if (datatype.id != IDENTIFIER)
            {
                unexpected(datatype);
                result = null;
                break;
            }
            matchToken(RBRAC);
            result = new ExpressionNode.CastNode(identNode, new ExpressionNode.IdentifierNode(datatype.value));
            break;
        default:
            unexpected(token);
            result = null;
            break;
        }

        return result;
    }
    /**
     * Accepts UNK_TYPE as well as the integer and float types. Strings and booleans throw, and the
     * message quotes the whole input string rather than the operand.
     */
    private void verifyArithmeticParticipant(ExpressionNode node)
        throws ParserException
    {
        switch (node.getType())
        {
        case UNK_TYPE:
        case INT_TYPE:
        case FLT_TYPE:
            break;
        default:
            throw new ParserException(INVALID_ARITH_TYPE.toString(scanner.in.toString()));
        }
    }
    /**
     * Same scheme as the arithmetic check: only UNK_TYPE and BOL_TYPE pass.
     */
    private void verifyBooleanParticipant(ExpressionNode node)
        throws ParserException
    {
        switch (node.getType())
        {
        case UNK_TYPE:
        case BOL_TYPE:
            break;
        default:
            throw new ParserException(INVALID_BOOL_TYPE.toString(scanner.in.toString()));
        }
    }
    /**
     * A non-static inner class, so scanOther can return the token objects held in the parser's
     * fields.
     */
    class ConditionScanner extends Scanner
    {
        public Token nextToken() throws ParserException
        {
            return defaultNextToken();
        }

        /**
         * c is the first digit, already consumed, and index points just past it. The loop reads
         * digits, at most one point, and at most one E with an optional minus sign.
         */
        protected Token scanNumber(char c) throws ParserException
        {
            char ch;
            StringBuffer buf = new StringBuffer();
            buf.append(c);
            boolean hadPoint = false;
            boolean hadE = false;

            while (true)
            {
                if (index < in.length() &&
                    Character.isDigit(ch = in.charAt(index)))
                {
                    ++index;
                    buf.append(ch);
                }
                else if (index < in.length() && !hadPoint && in.charAt(index) == '.')
                {
                    buf.append('.');
                    ++index;
                    hadPoint = true;
                }
                else if (index < in.length() && !hadE &&
                         Character.toUpperCase(in.charAt(index)) == 'E')
                {
                    buf.append('E');
                    ++index;
                    // Setting hadPoint here also bars a point after the exponent, so "1E5.2" stops
                    // before ".2". A '+' after E is not consumed.
                    hadE = hadPoint = true;
                    if (index < in.length() && in.charAt(index) == '-')
                    {
                        buf.append('-');
                        ++index;
                    }
                }
                else
                {
                    break;
                }
            }
            String val = buf.toString();
        
            // An exponent outranks a point: "2e-3" gives FLOAT "2E-3", "1.5" gives NUMERIC, and
            // "42" gives INTEGER.
            if (hadE)
            {
                return new Token(FLOAT, val);
            }
            else if (hadPoint)
            {
                return new Token(NUMERIC, val);
            }
            else
            {
                return new Token(INTEGER, val); // integer literal
            }
        }
        // reads unrecognized tokens on and gets special
        // symbols for >, <, etc.
        protected Token scanOther(char c) throws ParserException
        {
            // index already points past c, so one character of lookahead decides between the
            // single- and two-character forms, and "<>" becomes NE.
            if (c == '>')
            {
                // The bounds check comes before charAt, so a trailing ">" still gives GT.
                if (index >= in.length())
                {
                    return tokenGT;
                }
                if (in.charAt(index) == '=')
                {
                    ++index;
                    return tokenGE;
                }
                return tokenGT;
            }
            else if (c == '<')
            {
                if (index >= in.length())
                {
                    return tokenLT;
                }
                char cnext = in.charAt(index);
                if (cnext == '=')
                {
                    ++index;
                    return tokenLE;
                }
                else if (cnext == '>')
                {
                    ++index;
                    return tokenNE;
                }
                else
                {
                    return tokenLT;
                }
            }
            // Any character other than > and < goes to the base scanner.
            return super.scanOther(c);
        }
    }
}
