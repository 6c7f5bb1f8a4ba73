/*
 * Checks that a SerializedMessageBean written with Java object serialization and read back keeps
 * its page message, its type and its keyed item messages, including when the bean is empty.
 */
package gdi.gds.msg.beans;

import static org.junit.Assert.*;

import java.io.*;

import org.junit.Test;

public class SerializedMessageBeanTest {

    /**
     * Serializes into a byte array and reads the copy straight back, so each test compares a
     * separate object without touching disk.
     */
    private static SerializedMessageBean roundTrip(SerializedMessageBean bean) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(bean);
        return (SerializedMessageBean) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    public void messagesSurviveSerialization() throws Exception {
        SerializedMessageBean bean = new SerializedMessageBean(MessageBean.MSG_ERROR, "Booking 17 failed");
        bean.addItemMessage("room", MessageBean.MSG_WARNING, "Room 12 taken\ntry 14");
        bean.addItemMessage("guest", MessageBean.MSG_ERROR, "Name missing");
        SerializedMessageBean back = roundTrip(bean);
        assertEquals("Booking 17 failed", back.getMainMessage());
        assertEquals(MessageBean.MSG_ERROR, back.getMainMessageType());
        // The HTML is rendered after the round trip, showing that the item type and the newline
        // survived.
        assertEquals("<font color='blue'>Room 12 taken<br>try 14</font><br>", back.getItemMessageHTML("room"));
        assertEquals("<font color='red'>Name missing</font><br>", back.getItemMessageHTML("guest"));
    }

    @Test
    public void emptyBeanComesBackEmpty() throws Exception {
        SerializedMessageBean back = roundTrip(new SerializedMessageBean());
        assertFalse(back.anyMessageExist());
        // The default info type comes back even with no message set.
        assertEquals(MessageBean.MSG_INFO, back.getMainMessageType());
    }
}
