package checksum;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.CRC32;

public class MyCRC32 {

	//CRC-32 bajtova fajla; necitljiv fajl daje 0
	public static long doChecksum(String path){
		CRC32 crc = new CRC32();
		try{
			InputStream is = new FileInputStream(path);
			byte[] buffer = new byte[8192];
			int procitano;
			while((procitano = is.read(buffer)) != -1) crc.update(buffer, 0, procitano);
			is.close();
		}catch(Exception exc){
			exc.printStackTrace();
			return 0;
		}
		return crc.getValue();
	}
}
