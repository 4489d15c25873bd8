package unnamed;

import java.io.DataInputStream;
import java.util.Hashtable;

/**
 * Slot tables and codes read from a data input stream.
 */
public final class SaveData {

    public short [][]records;

    public static void LoadDataUpgrade(DataInputStream input, boolean verdataUpgrade) {
        if (input == null) {
            // With no stream, DataStore.upgrades is left as it was.
            DialogManager.getInstance().get_DATA((byte) 12);
        } else {
            try {
                byte archiveCount;
                // DataStore.upgrades is assigned before any record is read, so a failure part-way
                // leaves later slots null.
                SaveData[] archives = DataStore.upgrades = new SaveData[archiveCount = input.readByte()];
                for (int i = 0; i < archiveCount; i++) {
                    archives[i] = new SaveData();
                    // these header values are read and skipped
                    input.readByte();
                    input.readShort();
                    input.readByte();
                    input.readInt();
                    input.readInt();
                    input.readShort();
                    input.readShort();
                    byte recordsRead = input.readByte();
                    archives[i].records = new short[recordsRead][];
                    for (int j = 0; j < recordsRead; j++) {
                        // Slot 2 is read first, so each record is [second byte, short, first
                        // byte].
                        archives[i].records[j] = new short[3];
                        archives[i].records[j][2] = input.readByte();
                        archives[i].records[j][0] = input.readByte();
                        archives[i].records[j][1] = input.readShort();
                    }
                }
                // The version short comes after every archive in the stream.
                if (verdataUpgrade) {
                    SaveManager.saveShort(DialogManager.dataVersion = input.readShort(), "VerdataUpgradeSave");
                }
                input.close();
            } catch (Exception e) {
            }
        }
    }


    public static Hashtable registry = new Hashtable();

    /** The saved games. */
    public static ElementList savedGames = new ElementList();

    /**
     * The slot keys read from the stream, mapped by their key value as a string.
     */
    public Hashtable indexMap = new Hashtable();

    /**
     * All slot tables and their entries.
     */
    public SaveSlotTable[] tables;

    /**
     * The short values read after the slot tables.
     */
    public short[] codes;

    /**
     * The result of ByteHelper.apply on the buffer passed to the constructor.
     */
    public ByteHelper bufferData;

    /**
     * Creates an empty save data cache.
     */
    public SaveData()
    {
    }

    /**
     * Creates the save data cache and immediately fills it with data
     * read from the specified data input stream.
     *
     * @param dataInput the input stream that the slot tables are read from.
     * @param buffer    the bytes passed to ByteHelper.apply.
     */
    public SaveData(DataInputStream dataInput, byte[] buffer)
    {
        readSaveData(dataInput);
        // This runs even when reading the stream failed partway.
        bufferData = ByteHelper.apply(buffer);
    }

    /**
     * Fills this save data cache with data read from the specified data
     * input stream. Read errors are ignored.
     *
     * @param dataInput the input stream that the slot tables are read from.
     */
    private void readSaveData(DataInputStream dataInput)
    {
        // Any read failure, including end of stream, stops reading silently; fields not yet
        // reached stay null.
        try
        {
            // This is a signed byte, so a count above 127 reads as negative and the loop reads no
            // keys.
            byte tableCount = dataInput.readByte();
            for (int i=0; i<tableCount; i++)
            {
                // Read a slot key and map it by its key value.
                SlotKey slotReference =
                    new SlotKey(dataInput.readByte(),
                                dataInput.readByte(),
                                dataInput.readByte(),
                                dataInput.readByte(),
                                dataInput.readByte());
                // A later key with the same value replaces the earlier one.
                indexMap.put("" + slotReference.key, slotReference);
            }

            short slotCount = dataInput.readShort();
            // A negative count throws here, the exception is swallowed, and tables and codes stay
            // null.
            tables = new SaveSlotTable[slotCount];
            for (int i=0; i<slotCount; i++)
            {
                // This reuses tableCount to hold the entry count of this slot table.
                tableCount = dataInput.readByte();
                tables[i] = new SaveSlotTable();
                tables[i].entries = new DisplayParams[tableCount];
                for (int tableIndex=0; tableIndex<tableCount; tableIndex++)
                {
                    tables[i].entries[tableIndex] = new DisplayParams();
                    tables[i].entries[tableIndex].sizeX = dataInput.readShort();
                    tables[i].entries[tableIndex].sizeY = dataInput.readShort();
                    tables[i].entries[tableIndex].flags = dataInput.readByte();
                }
            }

            short codeCount = dataInput.readShort();
            codes = new short[codeCount];
            for (int i=0; i<codeCount; i++)
            {
                codes[i] = dataInput.readShort();
            }

            // The two trailing bytes are read but their values are not kept.
            dataInput.readByte();
            dataInput.readByte();
        }
        catch (Exception e)
        {
        }
    }
}
