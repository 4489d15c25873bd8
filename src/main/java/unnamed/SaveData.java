package unnamed;

import java.io.DataInputStream;

public final class SaveData {

    public short [][]records;

    public static void LoadDataUpgrade(DataInputStream input, boolean verdataUpgrade) {
        if (input == null) {
            // With no stream, DataStore.upgrades is left as it was.
            DialogManager.getInstance().get_DATA((byte) 12);
        } else {
            try {
                byte nArchieveFiles;
                // DataStore.upgrades is assigned before any record is read, so a failure part-way
                // leaves later slots null.
                SaveData[] archieveFiles = DataStore.upgrades = new SaveData[nArchieveFiles = input.readByte()];
                for (int i = 0; i < nArchieveFiles; i++) {
                    archieveFiles[i] = new SaveData();
                    // these header values are read and skipped
                    input.readByte();
                    input.readShort();
                    input.readByte();
                    input.readInt();
                    input.readInt();
                    input.readShort();
                    input.readShort();
                    byte recordsRead = input.readByte();
                    archieveFiles[i].records = new short[recordsRead][];
                    for (int j = 0; j < recordsRead; j++) {
                        // Slot 2 is read first, so each record is [second byte, short, first
                        // byte].
                        archieveFiles[i].records[j] = new short[3];
                        archieveFiles[i].records[j][2] = (short)input.readByte();
                        archieveFiles[i].records[j][0] = (short)input.readByte();
                        archieveFiles[i].records[j][1] = input.readShort();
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

}
