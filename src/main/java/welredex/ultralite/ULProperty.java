package welredex.ultralite;

/**
 * A property of a database as the database properties show it: its name, description and value.
 */
public class ULProperty {

    public String name;

    public String descr;

    public String value;

    public ULProperty(String name) {
        this.name = name;
    }

    public ULProperty(String name, String descr, String value) {
        this.name = name;
        this.descr = descr;
        this.value = value;
    }
}
