/*
 * Message repository whose message table mapping leaves out the content property; everything else
 * is inherited.
 */
package welredex.message.repository;

import welredex.message.MessageBean;
import welredex.objrepos.ObjectRepositoryInitializationException;
import welredex.objrepos.dbbean.DBBeanRepository;

import java.util.HashSet;
import java.util.Properties;

public class LightMessageRepository extends MessageBeanRepositoryBean {
    @Override
    protected void initRepositories() throws ObjectRepositoryInitializationException {
        // The superclass setup runs first; `msgRepos` is then replaced with a mapping that drops
        // content. The inherited exclusions are copied into a new set before content is added, so
        // `msgReposExcept` itself is not modified.
        super.initRepositories();
        
        String[] msgkeys = {"msgid"};
        Properties props = env.getProperties();
        HashSet except = new HashSet( msgReposExcept);
        // leave the message content out of this repository
        except.add("content");
        String message_table = props.getProperty("welredex.qa.db.repository.message", "ml_qa_messages");
        // The table name is passed for both of the first two arguments, and an empty set is passed
        // as the second exclusion set.
        msgRepos = new DBBeanRepository(message_table, message_table, MessageBean.class, except, new HashSet(), env, msgkeys);
        
    }

}
