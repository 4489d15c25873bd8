package unnamed;

/** Asks the server for data and takes its replies, and keeps what the dialogs mark. */
public final class DialogManager implements ClientListener {
    /** The command of a data request; its one byte says which data. */
    public static final byte GET_DATA = 1;
    private static DialogManager instance;
    /** The version of the upgrade data held. */
    public static short dataVersion;
    /** The mark of each slot id, keyed by the id. */
    public PropertyTable marks = new PropertyTable();

    public static DialogManager getInstance() {
        return instance == null ? (instance = new DialogManager()) : instance;
    }

    public final void get_DATA(byte type) {
        MessageSender sender = new MessageSender();
        sender.init(GET_DATA);
        try {
            sender.message.writer().writeByte(type);
        } catch (Exception e) {
        }
        sender.send();
    }

    /** Once online, asks for the upgrade data. */
    public final void onOpen() {
        SaveData.LoadDataUpgrade(null, true);
    }

    /** A get_DATA reply starts with the type asked for; the upgrade data (12) follows its type. */
    public final void onMessage(Packet data) {
        try {
            if (data.command == GET_DATA && data.reader().readByte() == 12) {
                SaveData.LoadDataUpgrade(data.reader(), true);
            }
        } catch (Exception e) {
        }
    }

    /** The game goes on offline. */
    public final void onClose() {
    }

    /** Nothing calls it. */
    public final void GlobalLogicHandlerV() {
    }

    public final void markSlot(short slotId, byte mark) {
        marks.put("" + slotId, Byte.valueOf(mark));
    }
}
