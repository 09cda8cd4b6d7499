package welredex.ml.design.auth;

/**
 * The servers a model can hand user authentication to.
 */
public enum AuthType
{
	POP3, IMAP, LDAP
}
