/*
 * Tree node that lists the clients known to a remote server as lazily built children, each opening
 * a ClientUI for its client.
 */
package welredex.message.admin;

import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.PropertyBean;
import welredex.message.repository.PropertyRepository;
import welredex.objrepos.ObjectRepositoryException;

import java.awt.Component;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeModel;

/**
 * RemoteClientsNode represents a parent to all Clients if the admin tool
 * is connected to a remote server.
 *
 */
public
class RemoteClientsNode extends ClientsNode{

  RemoteClientsNode(GUIEnvironment genv, DefaultTreeModel treeModel){
    super(genv, treeModel);
  }


  public String toString(){
    return("Clients");
  }


  /**
   * Builds the children once: client names come from the beans getByValue returns for policy and
   * from the distinct client values in the message repository, merged in a HashSet so each name
   * appears once, in the set's iteration order.
   */
  protected void makeChildren(){

    if (childrenExpanded) return;

     try{

       HashSet names = new HashSet();
       MessageEnvironment env = genv.getMessageEnvironment();
       PropertyRepository repos = env.getPropertyRepository();

       PropertyBean[] policies = repos.getByValue("policy");

       if (policies != null){
         for (int i = 0; i < policies.length; i++){
           names.add(policies[i].getClient());
         }
       }

       Object[] clients = env.getMessageRepository().getDistinctPropertyValuesByCondition("client",
                                                                      null,
                                                                      null,
                                                          new String[]{"client"});

       if (clients != null){
         for (int i = 0; i < clients.length; i++){
           names.add(clients[i]);
         }
       }

       Iterator keys = names.iterator();

       int index = 0;
       while (keys.hasNext()){
         final String client = (String) keys.next();
           insert(new LazyMutableTreeNode(client, false){
             public Component createComponent(){
               return(new ClientUI(genv, client));
             }
           }, index++);
       }

    }catch(ObjectRepositoryException e){
      genv.getLogger().error(e);
    }finally{
      // Marked expanded even after a repository error, so a failed load is not retried and the
      // node keeps whatever children were already inserted.
      childrenExpanded = true;
    }

  }
}
