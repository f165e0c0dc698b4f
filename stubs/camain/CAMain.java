/*
 * Stand-in for the main program CAMain.jar, which is not part of this code: it prints one line
 * naming itself, its working directory and its arguments, and exits. start.sh builds it.
 */
package camain;

import java.util.Arrays;

public class CAMain {

	public static void main(String[] args) {
		System.out.println("CAMain stand-in started in " + System.getProperty("user.dir") + " with arguments " + Arrays.toString(args));
	}
}
