/*
 * Message repository that uses the inherited behavior as it stands, adding no members.
 */
package welredex.message.repository;

public class MainMessageRepository extends MessageBeanRepositoryBean {

}
