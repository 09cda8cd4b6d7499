package welredex.message.repository;

/**
 * the TargettedClient holds the id of a client that a message
 * is targetted at.
 */
public class TargettedClient {
  private String id;

  public TargettedClient() {
  }

  public void setClient(String id) {
    this.id = id;
  }

  public String getClient() {
    return this.id;
  }

  public String toString() {
    return this.id;
  }
}
