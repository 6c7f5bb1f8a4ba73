/*
 * Makes the message bean serializable by writing the superclass state by hand, since MessageBean's
 * own fields are outside Java serialization. writeObject emits the main type, the main text and
 * then the item table, and readObject reads them back in that same order, restoring the state onto
 * the object built through MessageBean's constructor.
 */
package gdi.gds.msg.beans;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;

/**
 *
 * The Serializable variant of {@link MessageBean}.
 */
public class SerializedMessageBean extends MessageBean implements Serializable{
    
    
    /*===================================================================================*
      Member Statics/ Attributes
     *===================================================================================*/
    private static final long serialVersionUID = -7931597375338884791L;
    
    /*===================================================================================*
      Constructors
     *===================================================================================*/
    public SerializedMessageBean() {
        // Deserialization skips this constructor and runs MessageBean's no-argument constructor,
        // because MessageBean itself is not Serializable; readObject then restores its messages.
        super();
    }
    
    public SerializedMessageBean(String pageMsgType, String pageMsg) {
        super(pageMsgType, pageMsg);
    }

    /*===================================================================================*
      Serialization
     *===================================================================================*/
    private void writeObject(ObjectOutputStream out) throws IOException {
        // This class declares no instance fields, so the default step writes only its own class
        // data before the inherited state.
        out.defaultWriteObject();
        out.writeObject(getMainMessageType());
        out.writeObject(getMainMessage());
        // The String[] values go into the stream with the table, each keeping text at index 0 and
        // type at index 1.
        out.writeObject(messagePool);
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Java evaluates arguments left to right, so the first read yields the type and the second
        // the text, matching the write order.
        setBeanMainMessage((String) in.readObject(), (String) in.readObject());
        // Replaces the empty table from MessageBean's field initializer with the saved one; the
        // field is reachable because it is package-private and both classes share a package.
        messagePool = (Hashtable<String, String[]>) in.readObject();
    }
}
