package gdi.gds.msg.beans;

import java.io.Serializable;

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
        // because MessageBean itself is not Serializable.
        super();
    }
    
    public SerializedMessageBean(String pageMsgType, String pageMsg) {
        super(pageMsgType, pageMsg);
    }
}
