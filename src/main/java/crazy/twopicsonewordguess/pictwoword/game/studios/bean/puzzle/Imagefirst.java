/*
 * Holds one picture entry read by Gson: the JSON keys spelling and picture fill private fields
 * that only getters expose. toString wraps each value in single quotes.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Imagefirst implements Serializable {

	@SerializedName("spelling")
	private String spelling;

	@SerializedName("picture")
	private String picture;

	public String getPicture(){
		return picture;
	}

	public String getSpelling(){
		return spelling;
	}

	@Override
 	public String toString(){
		return 
			"Imagefirst{" + 
			"spelling = '" + spelling + '\'' + 
			",picture = '" + picture + '\'' + 
			"}";
		}
}
