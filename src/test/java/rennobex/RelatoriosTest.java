/*
 * Checks the reports GSES builds over the Teste2 data after one or two sales. These cover policy
 * types, clauses and clients per type, the for-sale and consult tables, and the holder of the most
 * expensive sold policy.
 */
package rennobex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

/**
 * Testes dos relatorios do gestor, sobre os dados de Teste2.
 */
public class RelatoriosTest {

    /**
     * A policy's type is the simple name of its class, and there is one entry per policy class.
     */
    private static final Set<String> TIPOS = Set.of("Saude", "VeiculosPassageiros", "STCargas", "STPublico",
            "Habitacao", "HabitacaoRecheio");

    /**
     * @return Os valores da coluna col de cada linha da tabela
     */
    static Set<Object> coluna(ArrayList<Object[]> tabela, int col) {
        // A set drops order and duplicates, so table columns are compared without regard to row
        // order.
        Set<Object> aux = new HashSet<>();
        for (Object[] o : tabela) {
            aux.add(o[col]);
        }
        return aux;
    }

    @Test
    public void oTipoDeUmSeguroEONomeDaSuaClasse() throws Exception {
        GSES g = DadosGuardadosTest.gestorTeste2();
        g.adicionaSeguroCliente("C1", "S1");

        assertEquals("Saude", g.getTipoSeguro("S1"));
        assertEquals(Set.of("CLA29", "CLA30", "CLA31", "CLA32", "CLA33"),
                coluna(g.getClausulasPorTipo(g.getTipoSeguro("S1")), 0));
        assertEquals(List.of("C1"), g.getCodigosClientesTipoSeguro("Saude"));
        assertEquals(Set.of("C1"), coluna(g.getClientesPorTipo("Saude"), 0));
        assertEquals(TIPOS, new HashSet<>(g.getColeccaoSeguros()));
        // Once S1 is sold, Saude disappears from the for-sale table, but column 7 of the consult
        // table still lists all six types.
        assertEquals(Set.of("VeiculosPassageiros", "STCargas", "STPublico", "Habitacao", "HabitacaoRecheio"),
                coluna(g.getTabelaSegurosParaVenda(), 4));
        assertEquals(TIPOS, coluna(g.getTabelaSegurosConsultar(), 7));
    }

    @Test
    public void titularDoSeguroMaisCaro() throws Exception {
        GSES g = DadosGuardadosTest.gestorTeste2();
        // With nothing sold the answer is "a determinar". After C2 buys SP1, which costs more than
        // S1, the second form returns the code, two tabs and the name.
        assertEquals("a determinar", g.getTitularSeguroMaisCaro2());
        g.adicionaSeguroCliente("C1", "S1");
        g.adicionaSeguroCliente("C2", "SP1");

        assertEquals("C2", g.getTitularSeguroMaisCaro());
        assertEquals("C2\t\tCliente Exemplo B", g.getTitularSeguroMaisCaro2());
    }
}
