// Stand-in.
package net.minecraft.network.chat;

import java.io.*;
import java.util.*;

import com.google.gson.*;

import net.minecraft.*;

// The args are null for a literal, whose text is not a key.
public record Component(String text, Object[] args)
{
    public static Component m_237110_(String key, Object... args)
    {
        return new Component(key, args);
    }

    public static Component m_237113_(String text)
    {
        return new Component(text, null);
    }

    // Nothing is drawn here.
    public Component m_130940_(ChatFormatting style)
    {
        return this;
    }

    /**
     * Unlike the game's loaded language, en_us.json is read again from the classpath on every
     * call.
     */
    public String getString()
    {
        // A key "kind.namespace.name" is in the namespace's lang file.
        InputStream lang = args == null ? null : Component.class.getResourceAsStream("/assets/" + text.replaceFirst("^[^.]*\\.([^.]*).*", "$1") + "/lang/en_us.json");
        JsonObject language = lang == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(lang)).getAsJsonObject();
        if (!language.has(text))
            return text;
        return String.format(language.get(text).getAsString(), Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray());
    }
}
